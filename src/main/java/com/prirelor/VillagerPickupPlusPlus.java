package com.prirelor;

import com.prirelor.events.RightClickEventListener;

import live.gunnablescum.configuration.ConfigurationHandler;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's start: the loader creates this class from fabric.mod.json's main entrypoint and calls
 * onInitialize() once.
 */
public class VillagerPickupPlusPlus implements ModInitializer {
    @Override
    public void onInitialize() {
        ConfigurationHandler.load();
        RightClickEventListener.registerRightClickEvent();
    }
}
