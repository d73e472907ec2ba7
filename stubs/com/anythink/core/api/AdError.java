package com.anythink.core.api;

// Stand-in for the ad service's error: no ad server here, so it carries nothing.
public class AdError {
}
