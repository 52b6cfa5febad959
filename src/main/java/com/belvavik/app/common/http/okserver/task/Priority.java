package com.belvavik.app.common.http.okserver.task;

/**
 * Constants before DEFAULT are UI-thread levels. Those after it are background-thread levels.
 */
public enum Priority {
    //uithread priority
    UI_TOP,
    UI_NORMAL,
    UI_LOW,
    DEFAULT,
    //background thread
    BG_TOP,
    BG_NORMAL,
    BG_LOW
}
