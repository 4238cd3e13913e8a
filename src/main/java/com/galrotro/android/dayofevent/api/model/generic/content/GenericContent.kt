package com.galrotro.android.dayofevent.api.model.generic.content

import android.net.Uri
import com.galrotro.domain.common.model.content.GenericContent

fun GenericContent.Item.ItemAction.Action.Meta.RouteMeta.routeAsUri(): Uri? = path?.let {
    Uri.parse("galrotro://$it")
}
