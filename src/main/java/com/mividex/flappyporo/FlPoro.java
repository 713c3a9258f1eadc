package com.mividex.flappyporo;

import com.mividex.flappyhelpers.ActionResolver;
import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.flappyhelpers.IReqHandler;
import com.mividex.screens.Splash;
import com.badlogic.gdx.Game;

public class FlPoro extends Game{
	
	boolean firstTimeCreate = true;
	
	public static IReqHandler ExternalHandler;
	public static ActionResolver actionResolver;

	/**
	 * Stores both handlers in static fields so GameWorld can reach them. They must be set before
	 * any world update runs.
	 */
	public FlPoro(IReqHandler ExternalHandler, ActionResolver actionResolver){
		FlPoro.ExternalHandler = ExternalHandler;
		FlPoro.actionResolver = actionResolver;
	}
	
	@Override
	public void create() {
		
		AssetLoader.load();
		setScreen(new Splash());
		

	}
	
	@Override
	public void dispose(){
		super.dispose();
		AssetLoader.dispose();
	}
	
}
