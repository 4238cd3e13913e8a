/*
 * Builds the profile form card. On bind it starts a coroutine that loads the profile values for
 * the card's fields and segments, then adds one or more input rows per field and wires the focus,
 * click, picker or checkbox listeners that the field type calls for. Edits gather in the
 * inflater's newProfileData map, whose copies the holder cache keeps under the adapter position,
 * so they survive a rebind. Save sends each segment its own non-empty share of the edits, drops
 * that segment's keys from the cache when the save returns a result, and then rebinds so the rows
 * are redrawn from the reloaded profile.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.SSOFormCardData
import com.belravel.nba.mobile.home.recycler.utils.*
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.widget.TextPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.akc.akcmtb.R

/**
 * The profile form card (H16): one row per field, filled from the user's profile segments, with
 * the listeners its field type names; the edits (kept per position in the holder cache) are saved
 * to the segments that hold their keys, then the form is read again.
 */
class CardSSOFormH16ViewHolder(itemView: View, private val activity: Activity?, private val coroutineScope: CoroutineScope?, private val viewHolderCache: ViewHolderCacheProvider?) : BaseViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.card_h16_title)
    private val fieldsLayout = itemView.findViewById<LinearLayout>(R.id.card_h16_fields)
    private val save = itemView.findViewById<Button>(R.id.card_h16_save)
    /**
     * Holds the running profile load. A new bind cancels it, so an earlier load cannot add rows to
     * the rebuilt form.
     */
    private var loading: Job? = null

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // Without form data or a coroutine scope, bind stops after the styling: no title, rows or
        // save listener are set.
        val data = card.data?.firstOrNull() as? SSOFormCardData ?: return
        val scope = coroutineScope ?: return
        // Captured once, so cache reads and writes made later by the callback and by save all use
        // the position the holder had when bound.
        val position = adapterPosition
        val cache = viewHolderCache?.h16SSOFormCache
        // The callback given to the inflater stores a copy of the map it receives under this
        // position.
        val form = CardSSOFormH16LayoutInflater(activity, scope) { cache?.put(position, HashMap(it)) }
        // Edits cached by an earlier bind are restored before any row is built, so the rows show
        // them in place of the profile values.
        cache?.get(position)?.let { form.newProfileData.putAll(it) }
        val helper = CardSSOFormH16NetworkHelper(scope)
        title.text = data.title
        title.setTextColor(card.style.getCardPrimaryTextColor(context))
        // Rows from the previous bind are cleared before the new load adds its own.
        fieldsLayout.removeAllViews()
        loading?.cancel()
        loading = scope.launch {
            val profile = helper.getProfile(data.fields, data.segments)
            // A continuation with an empty completion block is passed to every addField call; only
            // the address listeners receive it.
            val continuation = Continuation<Unit>(coroutineContext) {}
            // Rows are added in the order of data.fields, so that list order is the order on
            // screen.
            for (field in data.fields) addField(field, profile, form, helper, card.style, continuation)
        }
        save.setOnClickListener {
            // the field being edited records its value as it loses focus
            fieldsLayout.findFocus()?.clearFocus()
            scope.launch {
                // Each segment gets only the edits whose keys it lists. With segments a=[first,
                // last] and b=[phone] and edits for first and phone, a is sent first and b is sent
                // phone.
                for ((segment, keys) in data.segments) {
                    val edits = form.newProfileData.filterKeys { it in keys }.map { KeyValuePair(it.key, it.value) }
                    // A segment with no edits is not sent. A segment's keys leave the cache only
                    // when its save returns non-null, so a failed segment keeps its edits for the
                    // next bind.
                    if (edits.isNotEmpty() && helper.saveProfile(segment, ArrayList<KeyValuePair<*>>(edits)) != null) {
                        keys.forEach { cache?.get(position)?.remove(it) }
                    }
                }
                // Runs once every segment has been tried, and reloads and rebuilds the whole form.
                bind(card)
            }
        }
    }

    /**
     * Appends the row or rows of one field to fieldsLayout. A type matching no branch adds
     * nothing, and a seating or address field without keys also adds nothing.
     */
    private suspend fun addField(field: InfoGateFieldData, profile: Map<String, String>, form: CardSSOFormH16LayoutInflater,
                                 helper: CardSSOFormH16NetworkHelper, style: Style, continuation: Continuation<*>) {
        val edits = form.newProfileData
        // Inflates one labelled row and fills it with the pending edit, or else the profile value.
        // It hides the whole row when the key is null, so a field part with no profile key takes
        // no space.
        fun row(label: String?, key: String?): Triple<LinearLayout, EditText, TextView> {
            val row = inflater.inflate(R.layout.card_sso_form_h16_field, fieldsLayout, false) as LinearLayout
            row.findViewById<TextView>(R.id.card_h16_field_label).text = label
            val input = row.findViewById<EditText>(R.id.card_h16_field_input)
            input.setText(edits[key] ?: profile[key])
            row.visibility = if (key == null) View.GONE else View.VISIBLE
            fieldsLayout.addView(row)
            return Triple(row, input, row.findViewById(R.id.card_h16_field_error))
        }
        @Suppress("UNCHECKED_CAST")
        fun <T> old(key: String?) = Ref.ObjectRef<T>().apply { element = profile[key] as T }
        // A click makes the view focusable in touch mode and gives it focus, so the click reaches
        // the view's focus listener.
        fun refocusOnClick(input: TextView) = input.setOnClickListener { input.isFocusableInTouchMode = true; input.requestFocus() }
        val layout = fieldsLayout
        when (field.type) {
            "RAW_TEXT" -> row(field.label, field.key).let { (_, input, error) ->
                input.onFocusChangeListener = RawTextFocusListener(input, old(field.key), error, form, layout, field, style)
                input.setOnClickListener(RawTextClickListener(input, form, layout, field, style))
            }
            "USER_NAME" -> row(field.label, field.key).let { (_, input, error) ->
                input.onFocusChangeListener = UserNameFocusListener(input, old(field.key), error, form, layout, field, style)
                input.setOnClickListener(UserNameFormFieldClickListener(input, form, layout, field, style))
            }
            "PHONE" -> row(field.label, field.key).let { (_, input, error) ->
                val regex = Ref.ObjectRef<String?>().apply { element = field.validation?.regex }
                input.onFocusChangeListener = PhoneFocusListener(input, old(field.key), regex, error, form, layout, field, style)
                input.setOnClickListener(PhoneClickListener(input, form, layout, field, style))
            }
            "DROP_DOWN" -> row(field.label, field.key).let { (_, input, error) ->
                val value = edits[field.key] ?: profile[field.key]
                input.setText(field.options?.firstOrNull { it.value == value }?.name)
                val oldValue = old<String?>(field.key)
                // The selection listener and the focus listener share the same starting-value
                // reference.
                val pick = DropDownSelectionListener(input, oldValue, error, form, layout, style, field)
                input.onFocusChangeListener = DropDownFocusListener(input, oldValue, error, ArrayList(field.options ?: emptyList()), pick, form, layout, style, field)
                refocusOnClick(input)
            }
            "CHECKBOX" -> row(field.label, field.key).let { (row, input, _) ->
                input.visibility = View.GONE
                val value = edits[field.key] ?: profile[field.key]
                val boxes = ArrayList<CheckBox>()
                field.options?.forEach { option ->
                    val box = CheckBox(context).apply { text = option.name; isChecked = option.value == value }
                    boxes.add(box)
                    // Boxes are inserted at child index 1, 2 and so on in option order, which puts
                    // them right after the row's first child.
                    row.addView(box, boxes.size)
                    box.setOnCheckedChangeListener(CheckboxCheckedChangeListener(option, row, boxes, form, layout, style, field))
                }
            }
            "DATE" -> row(field.label, field.key).let { (_, input, error) ->
                val date = Calendar.getInstance()
                // A missing or unparseable date leaves the calendar at the current time and the
                // input showing the raw value. A parsed date is shown as MM/dd/yyyy.
                runCatching {
                    date.time = DateFormatter.parseIso8601(edits[field.key] ?: profile[field.key])
                    input.setText(DateFormatter.formatDate(date.time, SimpleDateFormat("MM/dd/yyyy")))
                }
                input.onFocusChangeListener = DateFocusChangeListener(input, error, form, layout, field, style)
                // The picker opens at the calendar's date, which is today when nothing parsed, and
                // the cancel listener is given that same calendar.
                input.setOnClickListener {
                    // a date after today is refused
                    DatePickerDialog(it.context, DateSetListener(date, input, Calendar.getInstance(), error, old(field.key), form, layout, field, style),
                        date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH]).apply { setOnCancelListener(DateCancelListener(date)) }.show()
                }
            }
            "SEATING" -> {
                // A seating field without keys adds no rows. Otherwise it adds section, row and
                // seat rows, and each is hidden when its key is null.
                val keys = field.keys ?: return
                row(field.label ?: "Section", keys.section).let { (_, input, error) ->
                    input.onFocusChangeListener = SeatingSectionFocusListener(input, old(keys.section), error, form, layout, field, style)
                    input.setOnClickListener(SeatingSectionClickListener(input, form, layout, field, style))
                }
                row("Row", keys.row).let { (_, input, error) ->
                    input.onFocusChangeListener = SeatingRowFocusListener(input, old(keys.row), error, form, layout, field, style)
                    input.setOnClickListener(SeatingRowClickListener(input, form, layout, field, style))
                }
                row("Seat", keys.seat).let { (_, input, error) ->
                    input.onFocusChangeListener = SeatingSeatFocusListener(input, old(keys.seat), error, form, layout, field, style)
                    input.setOnClickListener(SeatingSeatClickListener(input, form, layout, field, style))
                }
            }
            "ADDRESS" -> {
                // An address field without keys adds no rows. Otherwise street, street 2, city,
                // zip, country and state rows are added in that order before any country lookup.
                val keys = field.keys ?: return
                val (_, address1, address1Error) = row(field.label ?: "Street", keys.street1)
                val oldAddress1 = old<String?>(keys.street1)
                address1.onFocusChangeListener = Address1FocusChangeListener(address1, old(keys.street1), address1Error, form, layout, field, style, continuation)
                address1.setOnClickListener(Address1FocusClickListener(address1, form, layout, field, style, continuation))
                val (_, address2, address2Error) = row("Street 2", keys.street2)
                val oldAddress2 = old<String?>(keys.street2)
                address2.onFocusChangeListener = Address2FocusChangeListener(address2, oldAddress2, address2Error, form, layout, field, style, continuation)
                address2.setOnClickListener(Address2FocusClickListener(address2, form, layout, field, style, continuation))
                val (_, city, cityError) = row("City", keys.city)
                val oldCity = old<String?>(keys.city)
                city.onFocusChangeListener = CityFocusListener(city, oldCity, cityError, form, layout, field, style, continuation)
                city.setOnClickListener(CityClickListener(city, form, layout, field, style, continuation))
                val (_, zip, zipError) = row("Zip", keys.zip)
                val oldZip = old<String?>(keys.zip)
                zip.onFocusChangeListener = ZipFocusChangeListener(zip, old(keys.zip), zipError, form, layout, field, style, continuation)
                zip.setOnClickListener(ZipClickListener(zip, form, layout, field, style, continuation))
                val (_, country, countryError) = row("Country", keys.country)
                val (_, state, _) = row("State", keys.state)
                // Without a country key, the country and state rows stay in place but get no
                // listeners.
                if (keys.country == null) return
                // A null result gives an empty map, and the picker then offers no countries.
                val countries = helper.getCountryList(context)?.countries ?: emptyMap()
                val oldCountryName = old<String?>(keys.country)
                // The saved country is matched against the map's values, and the matching key is
                // kept. For example, with an entry US to United States, a saved United States
                // gives US; no match gives null.
                val oldCountryId = Ref.ObjectRef<String?>().apply { element = countries.entries.firstOrNull { it.value == oldCountryName.element }?.key }
                val allowedStates = Ref.ObjectRef<List<String>?>()
                val oldState = old<String?>(keys.state)
                country.onFocusChangeListener = CountryFocusListener(country, oldCountryName, countryError, form, layout, field, style, continuation)
                val pick = CountryPickerListener(country, countries, oldCountryId, Ref.ObjectRef(), countryError, state, allowedStates, oldState,
                    form, layout, field, style, continuation)
                // The picker lists the map's values, and nothing opens when the holder has no
                // activity.
                country.setOnClickListener { activity?.let { TextPicker(it, ArrayList(countries.values), pick).showTextPicker() } }
                refocusOnClick(state)
                // the state picker of the saved country
                CountryStatePickerUpdate(country, oldCountryName, countries, oldCountryId, city, city, oldCity, state, state, oldState,
                    countryError, allowedStates, zip, zip, oldZip, address1, address1, oldAddress1, address2, address2, oldAddress2,
                    form, layout, field, style, continuation)()
            }
        }
    }
}
