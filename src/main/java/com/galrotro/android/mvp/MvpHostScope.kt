package com.galrotro.android.mvp

import javax.inject.Scope

/*
   to enable singleton lifetime for mvp host components.
*/
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MvpHostScope
