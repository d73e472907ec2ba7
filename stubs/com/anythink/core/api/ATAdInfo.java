package com.anythink.core.api;

// Stand-in for the ad service's ad description: no ad server here, so it carries nothing.
public class ATAdInfo {
}
