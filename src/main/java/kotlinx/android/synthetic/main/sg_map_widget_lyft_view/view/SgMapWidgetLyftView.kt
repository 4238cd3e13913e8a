// View accessors for the sg_map_widget_lyft_view layout, in the package the Kotlin Android
// Extensions plugin generated them in (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.sg_map_widget_lyft_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.dayofevent.widgets.directions.R
import com.lyft.lyftbutton.LyftButton

/**
 * Each read calls findViewById again, with no caching. A missing id throws on the non-null type,
 * and a view of another class throws ClassCastException.
 */
val View.text_header: TextView get() = findViewById(R.id.text_header)
val View.text_description: TextView get() = findViewById(R.id.text_description)
val View.image_lyft: ImageView get() = findViewById(R.id.image_lyft)
val View.sg_button_lyft: View get() = findViewById(R.id.sg_button_lyft)
val View.button_lyft: LyftButton get() = findViewById(R.id.button_lyft)
val View.get_a_ride_text: TextView get() = findViewById(R.id.get_a_ride_text)
val View.price_text: TextView get() = findViewById(R.id.price_text)
val View.time_estimate: TextView get() = findViewById(R.id.time_estimate)
