/*
 * Enumerates five page states: health, splash, loading, login and game.
 */
package com.cynovia.project.models;

public enum GameState {
    HealthPage,
    SplashPage,
    LoadingPage,
    LoginPage,
    GamePage
}
