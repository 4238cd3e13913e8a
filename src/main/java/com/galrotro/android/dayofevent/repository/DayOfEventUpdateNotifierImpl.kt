/*
 * Broadcasts each update() call as Unit to current subscribers of updates; late subscribers see no
 * earlier updates.
 */
package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay

class DayOfEventUpdateNotifierImpl : DayOfEventUpdateNotifier {
    override val updates: PublishRelay<Unit> = PublishRelay.create()

    override fun update() {
        updates.accept(Unit)
    }
}
