package com.galrotro.android.ui.animation.feature

// TODO: Tests: Make sure that applying a set of features actually causes them to stack rather than overwrite each other
// For example, applying a fade feature and a translate feature should animate fade and position
