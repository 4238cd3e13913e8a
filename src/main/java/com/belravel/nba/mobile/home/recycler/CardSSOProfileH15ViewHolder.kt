/*
 * Profile photo card. bind shows the card's title and any photo cached for this adapter position.
 * It wires a tap on the image to a PhotoFragment with no view, which receives the pick, capture
 * and permission callbacks. A new photo is shown at once and cached, then written to a file off
 * the main thread and uploaded for the card's segment. The URL from the upload answer is then
 * saved under the card's image key.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.data.SSOProfileCardData
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.akc.akcmtb.R

/**
 * The profile image card (H15): a tap on the image opens the photo options; the picked or captured
 * photo is shown (kept per position in the holder cache), uploaded to the card's profile segment,
 * and its address saved in the profile.
 */
class CardSSOProfileH15ViewHolder(itemView: View, private val activity: Activity?, private val coroutineScope: CoroutineScope?, private val viewHolderCache: ViewHolderCacheProvider?) : BaseViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.card_h15_title)
    private val image = itemView.findViewById<ImageView>(R.id.card_h15_profile_image)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // Only the first data item is used. A card without SSOProfileCardData keeps its styling
        // but gets no title and no tap handler.
        val data = card.data?.firstOrNull() as? SSOProfileCardData ?: return
        // Captured at bind time so a photo picked later is cached under the position this card was
        // bound at.
        val position = adapterPosition
        title.text = data.title
        title.setTextColor(card.style.getCardPrimaryTextColor(context))
        // The cache outlives rebinding, so a photo picked earlier comes back when the card scrolls
        // into view again.
        viewHolderCache?.h15ProfileImageCache?.get(position)?.let { image.setImageBitmap(it) }
        image.setOnClickListener {
            // The tap does nothing unless the host is a FragmentActivity.
            val host = activity as? FragmentActivity ?: return@setOnClickListener
            val fragment = host.supportFragmentManager.findFragmentByTag(PhotoFragment.TAG) as? PhotoFragment
                ?: PhotoFragment().also { host.supportFragmentManager.beginTransaction().add(it, PhotoFragment.TAG).commitNow() }
            // onPhoto is reassigned on every tap, so a result goes to the most recently tapped
            // card.
            fragment.onPhoto = { bitmap -> showAndUpload(bitmap, data, position) }
            fragment.helper.photoSelectionOptionsPopup(fragment)
        }
    }

    private fun showAndUpload(bitmap: Bitmap, data: SSOProfileCardData, position: Int) {
        image.setImageBitmap(bitmap)
        viewHolderCache?.h15ProfileImageCache?.put(position, bitmap)
        coroutineScope?.launch {
            val helper = UserProfileImageUpdateHelper()
            // Only the file writing runs on the IO dispatcher. The upload and the save run on the
            // scope's own dispatcher.
            val file = withContext(Dispatchers.IO) { helper.convertBitmapToFile(context, bitmap) }
            val answer = helper.uploadImage(file, data.segment)
            // The upload answer must be a JSON object with a string "url". Anything else,
            // including null, ends the job without saving.
            val url = runCatching { JsonParser.parseString(answer).asJsonObject.get("url").asString }.getOrNull() ?: return@launch
            helper.saveProfileImage(arrayListOf(KeyValuePair(data.imageKey, url)), data.segment)
        }
    }

    /**
     * Hosts the photo options: the pick, the capture and the permission answers come back to a
     * fragment.
     */
    class PhotoFragment : Fragment() {
        val helper = UserProfileImageUpdateHelper()
        var onPhoto: ((Bitmap) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // A gallery pick and a camera capture are handled alike, while a cancel or missing
            // data is ignored.
            if (resultCode == Activity.RESULT_OK && data != null && (requestCode == UserProfileImageUpdateHelper.REQUEST_PICK_USER_PHOTO ||
                        requestCode == UserProfileImageUpdateHelper.REQUEST_IMAGE_CAPTURE)) {
                // A null from consumeUpdatedImage means there is no usable bitmap, so onPhoto is
                // not called.
                helper.consumeUpdatedImage(data, requireActivity())?.let { onPhoto?.invoke(it) }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // the capture starts once both permissions are granted
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Android gives an empty grantResults when the request is interrupted, and then
                // nothing happens.
                helper.requestPhotoPermissions(this)
            }
        }

        companion object {
            /**
             * The tag under which the PhotoFragment is added and later found.
             */
            const val TAG = "H15 photo"
        }
    }
}
