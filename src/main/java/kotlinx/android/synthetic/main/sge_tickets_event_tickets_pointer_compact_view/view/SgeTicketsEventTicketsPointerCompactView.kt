// View accessors for the sge_tickets_event_tickets_pointer_compact_view layout, in the package the
// Kotlin Android Extensions plugin generated them in (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.sge_tickets_event_tickets_pointer_compact_view.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * Each read looks the view up again, so keep it in a local when it is used often. A missing id or
 * a view of another class throws.
 */
val View.image_logo_secondary: ImageView get() = findViewById(R.id.image_logo_secondary)
val View.layout_constraint: ConstraintLayout get() = findViewById(R.id.layout_constraint)
val View.text_datetime: GalroTroTextView get() = findViewById(R.id.text_datetime)
val View.text_title_primary: GalroTroTextView get() = findViewById(R.id.text_title_primary)
val View.text_title_secondary: GalroTroTextView get() = findViewById(R.id.text_title_secondary)
val View.view_background: EventTicketsImageBackgroundView get() = findViewById(R.id.view_background)
