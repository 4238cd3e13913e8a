package com.galrotro.android.dayofevent.mytickets.mvp
