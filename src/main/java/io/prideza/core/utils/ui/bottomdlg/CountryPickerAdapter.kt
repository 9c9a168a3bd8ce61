/*
 * Feeds a searchable list of countries, each a name, a dial prefix and a two-letter code, into an
 * Android list view. A fixed table is the source. listData holds what the adapter currently shows,
 * and getCount, getItem, getView and getCodeArea all read positions from it. Typed text goes
 * through getFilter to one ValueFilter, which matches names against the full list in
 * mStringFilterList on a worker thread, then swaps listData on the UI thread and tells the view to
 * redraw. Positions therefore always refer to the current filtered list, not the fixed table.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import io.prideza.core.utils.Constants
import io.prideza.databinding.CountryPickerItemBinding
import java.util.Locale

/**
 * Acts both as the row source for the picker's list and as the Filterable that narrows it, so the
 * same instance must back the list view and receive the filter calls.
 */
class CountryPickerAdapter : BaseAdapter(), Filterable {
    /**
     * Full country table in the order the picker shows it when no filter is active. Dial prefixes
     * are not unique: "+1", "+44", "+7" and "+61" each appear on several rows. Lookups therefore
     * work by position, never by prefix. Adding or removing a row here changes what every position
     * means in the unfiltered list.
     */
    val _listData = listOf(
        CountryPicker("Afghanistan", "+93", "AF"),
        CountryPicker("Åland Islands", "+358", "AX"),
        CountryPicker("Albania", "+355", "AL"),
        CountryPicker("Algeria", "+213", "DZ"),
        CountryPicker("American Samoa", "+1684", "AS"),
        CountryPicker("Andorra", "+376", "AD"),
        CountryPicker("Angola", "+244", "AO"),
        CountryPicker("Anguilla", "+1264", "AI"),
        CountryPicker("Antarctica", "+672", "AQ"),
        CountryPicker("Antigua and Barbuda", "+1268", "AG"),
        CountryPicker("Argentina", "+54", "AR"),
        CountryPicker("Armenia", "+374", "AM"),
        CountryPicker("Aruba", "+297", "AW"),
        CountryPicker("Australia", "+61", "AU"),
        CountryPicker("Austria", "+43", "AT"),
        CountryPicker("Azerbaijan", "+994", "AZ"),
        CountryPicker("Bahamas", "+1242", "BS"),
        CountryPicker("Bahrain", "+973", "BH"),
        CountryPicker("Bangladesh", "+880", "BD"),
        CountryPicker("Barbados", "+1246", "BB"),
        CountryPicker("Belarus", "+375", "BY"),
        CountryPicker("Belgium", "+32", "BE"),
        CountryPicker("Belize", "+501", "BZ"),
        CountryPicker("Benin", "+229", "BJ"),
        CountryPicker("Bermuda", "+1441", "BM"),
        CountryPicker("Bhutan", "+975", "BT"),
        CountryPicker("Bolivia, Plurinational State of bolivia", "+591", "BO"),
        CountryPicker("Bosnia and Herzegovina", "+387", "BA"),
        CountryPicker("Botswana", "+267", "BW"),
        CountryPicker("Bouvet Island", "+47", "BV"),
        CountryPicker("Brazil", "+55", "BR"),
        CountryPicker("British Indian Ocean Territory", "+246", "IO"),
        CountryPicker("Brunei Darussalam", "+673", "BN"),
        CountryPicker("Bulgaria", "+359", "BG"),
        CountryPicker("Burkina Faso", "+226", "BF"),
        CountryPicker("Burundi", "+257", "BI"),
        CountryPicker("Cambodia", "+855", "KH"),
        CountryPicker("Cameroon", "+237", "CM"),
        CountryPicker("Canada", "+1", "CA"),
        CountryPicker("Cape Verde", "+238", "CV"),
        CountryPicker("Cayman Islands", "+345", "KY"),
        CountryPicker("Central African Republic", "+236", "CF"),
        CountryPicker("Chad", "+235", "TD"),
        CountryPicker("Chile", "+56", "CL"),
        CountryPicker("China", "+86", "CN"),
        CountryPicker("Christmas Island", "+61", "CX"),
        CountryPicker("Cocos (Keeling) Islands", "+61", "CC"),
        CountryPicker("Colombia", "+57", "CO"),
        CountryPicker("Comoros", "+269", "KM"),
        CountryPicker("Congo", "+242", "CG"),
        CountryPicker("Congo, The Democratic Republic of the Congo", "+243", "CD"),
        CountryPicker("Cook Islands", "+682", "CK"),
        CountryPicker("Costa Rica", "+506", "CR"),
        CountryPicker("Cote d'Ivoire", "+225", "CI"),
        CountryPicker("Croatia", "+385", "HR"),
        CountryPicker("Cuba", "+53", "CU"),
        CountryPicker("Cyprus", "+357", "CY"),
        CountryPicker("Czech Republic", "+420", "CZ"),
        CountryPicker("Denmark", "+45", "DK"),
        CountryPicker("Djibouti", "+253", "DJ"),
        CountryPicker("Dominica", "+1767", "DM"),
        CountryPicker("Dominican Republic", "+1849", "DO"),
        CountryPicker("Ecuador", "+593", "EC"),
        CountryPicker("Egypt", "+20", "EG"),
        CountryPicker("El Salvador", "+503", "SV"),
        CountryPicker("Equatorial Guinea", "+240", "GQ"),
        CountryPicker("Eritrea", "+291", "ER"),
        CountryPicker("Estonia", "+372", "EE"),
        CountryPicker("Ethiopia", "+251", "ET"),
        CountryPicker("Falkland Islands (Malvinas)", "+500", "FK"),
        CountryPicker("Faroe Islands", "+298", "FO"),
        CountryPicker("Fiji", "+679", "FJ"),
        CountryPicker("Finland", "+358", "FI"),
        CountryPicker("France", "+33", "FR"),
        CountryPicker("French Guiana", "+594", "GF"),
        CountryPicker("French Polynesia", "+689", "PF"),
        CountryPicker("French Southern Territories", "+262", "TF"),
        CountryPicker("Gabon", "+241", "GA"),
        CountryPicker("Gambia", "+220", "GM"),
        CountryPicker("Georgia", "+995", "GE"),
        CountryPicker("Germany", "+49", "DE"),
        CountryPicker("Ghana", "+233", "GH"),
        CountryPicker("Gibraltar", "+350", "GI"),
        CountryPicker("Greece", "+30", "GR"),
        CountryPicker("Greenland", "+299", "GL"),
        CountryPicker("Grenada", "+1473", "GD"),
        CountryPicker("Guadeloupe", "+590", "GP"),
        CountryPicker("Guam", "+1671", "GU"),
        CountryPicker("Guatemala", "+502", "GT"),
        CountryPicker("Guernsey", "+44", "GG"),
        CountryPicker("Guinea", "+224", "GN"),
        CountryPicker("Guinea-Bissau", "+245", "GW"),
        CountryPicker("Guyana", "+592", "GY"),
        CountryPicker("Haiti", "+509", "HT"),
        CountryPicker("Heard Island and Mcdonald Islands", "+0", "HM"),
        CountryPicker("Holy See (Vatican City State)", "+379", "VA"),
        CountryPicker("Honduras", "+504", "HN"),
        CountryPicker("Hong Kong", "+852", "HK"),
        CountryPicker("Hungary", "+36", "HU"),
        CountryPicker("Iceland", "+354", "IS"),
        CountryPicker("India", "+91", "IN"),
        CountryPicker("Indonesia", "+62", "ID"),
        CountryPicker("Iran, Islamic Republic of Persian Gulf", "+98", "IR"),
        CountryPicker("Iraq", "+964", "IQ"),
        CountryPicker("Ireland", "+353", "IE"),
        CountryPicker("Isle of Man", "+44", "IM"),
        CountryPicker("Israel", "+972", "IL"),
        CountryPicker("Italy", "+39", "IT"),
        CountryPicker("Jamaica", "+1876", "JM"),
        CountryPicker("Japan", "+81", "JP"),
        CountryPicker("Jersey", "+44", "JE"),
        CountryPicker("Jordan", "+962", "JO"),
        CountryPicker("Kazakhstan", "+7", "KZ"),
        CountryPicker("Kenya", "+254", "KE"),
        CountryPicker("Kiribati", "+686", "KI"),
        CountryPicker("Korea, Democratic People's Republic of Korea", "+850", "KP"),
        CountryPicker("Korea, Republic of South Korea", "+82", "KR"),
        CountryPicker("Kosovo", "+383", "XK"),
        CountryPicker("Kuwait", "+965", "KW"),
        CountryPicker("Kyrgyzstan", "+996", "KG"),
        CountryPicker("Laos", "+856", "LA"),
        CountryPicker("Latvia", "+371", "LV"),
        CountryPicker("Lebanon", "+961", "LB"),
        CountryPicker("Lesotho", "+266", "LS"),
        CountryPicker("Liberia", "+231", "LR"),
        CountryPicker("Libyan Arab Jamahiriya", "+218", "LY"),
        CountryPicker("Liechtenstein", "+423", "LI"),
        CountryPicker("Lithuania", "+370", "LT"),
        CountryPicker("Luxembourg", "+352", "LU"),
        CountryPicker("Macao", "+853", "MO"),
        CountryPicker("Macedonia", "+389", "MK"),
        CountryPicker("Madagascar", "+261", "MG"),
        CountryPicker("Malawi", "+265", "MW"),
        CountryPicker("Malaysia", "+60", "MY"),
        CountryPicker("Maldives", "+960", "MV"),
        CountryPicker("Mali", "+223", "ML"),
        CountryPicker("Malta", "+356", "MT"),
        CountryPicker("Marshall Islands", "+692", "MH"),
        CountryPicker("Martinique", "+596", "MQ"),
        CountryPicker("Mauritania", "+222", "MR"),
        CountryPicker("Mauritius", "+230", "MU"),
        CountryPicker("Mayotte", "+262", "YT"),
        CountryPicker("Mexico", "+52", "MX"),
        CountryPicker("Micronesia, Federated States of Micronesia", "+691", "FM"),
        CountryPicker("Moldova", "+373", "MD"),
        CountryPicker("Monaco", "+377", "MC"),
        CountryPicker("Mongolia", "+976", "MN"),
        CountryPicker("Montenegro", "+382", "ME"),
        CountryPicker("Montserrat", "+1664", "MS"),
        CountryPicker("Morocco", "+212", "MA"),
        CountryPicker("Mozambique", "+258", "MZ"),
        CountryPicker("Myanmar", "+95", "MM"),
        CountryPicker("Namibia", "+264", "NA"),
        CountryPicker("Nauru", "+674", "NR"),
        CountryPicker("Nepal", "+977", "NP"),
        CountryPicker("Netherlands", "+31", "NL"),
        CountryPicker("Netherlands Antilles", "+599", "AN"),
        CountryPicker("New Caledonia", "+687", "NC"),
        CountryPicker("New Zealand", "+64", "NZ"),
        CountryPicker("Nicaragua", "+505", "NI"),
        CountryPicker("Niger", "+227", "NE"),
        CountryPicker("Nigeria", "+234", "NG"),
        CountryPicker("Niue", "+683", "NU"),
        CountryPicker("Norfolk Island", "+672", "NF"),
        CountryPicker("Northern Mariana Islands", "+1670", "MP"),
        CountryPicker("Norway", "+47", "NO"),
        CountryPicker("Oman", "+968", "OM"),
        CountryPicker("Pakistan", "+92", "PK"),
        CountryPicker("Palau", "+680", "PW"),
        CountryPicker("Palestinian Territory, Occupied", "+970", "PS"),
        CountryPicker("Panama", "+507", "PA"),
        CountryPicker("Papua New Guinea", "+675", "PG"),
        CountryPicker("Paraguay", "+595", "PY"),
        CountryPicker("Peru", "+51", "PE"),
        CountryPicker("Philippines", "+63", "PH"),
        CountryPicker("Pitcairn", "+64", "PN"),
        CountryPicker("Poland", "+48", "PL"),
        CountryPicker("Portugal", "+351", "PT"),
        CountryPicker("Puerto Rico", "+1939", "PR"),
        CountryPicker("Qatar", "+974", "QA"),
        CountryPicker("Romania", "+40", "RO"),
        CountryPicker("Russia", "+7", "RU"),
        CountryPicker("Rwanda", "+250", "RW"),
        CountryPicker("Reunion", "+262", "RE"),
        CountryPicker("Saint Barthelemy", "+590", "BL"),
        CountryPicker("Saint Helena, Ascension and Tristan Da Cunha", "+290", "SH"),
        CountryPicker("Saint Kitts and Nevis", "+1869", "KN"),
        CountryPicker("Saint Lucia", "+1758", "LC"),
        CountryPicker("Saint Martin", "+590", "MF"),
        CountryPicker("Saint Pierre and Miquelon", "+508", "PM"),
        CountryPicker("Saint Vincent and the Grenadines", "+1784", "VC"),
        CountryPicker("Samoa", "+685", "WS"),
        CountryPicker("San Marino", "+378", "SM"),
        CountryPicker("Sao Tome and Principe", "+239", "ST"),
        CountryPicker("Saudi Arabia", "+966", "SA"),
        CountryPicker("Senegal", "+221", "SN"),
        CountryPicker("Serbia", "+381", "RS"),
        CountryPicker("Seychelles", "+248", "SC"),
        CountryPicker("Sierra Leone", "+232", "SL"),
        CountryPicker("Singapore", "+65", "SG"),
        CountryPicker("Slovakia", "+421", "SK"),
        CountryPicker("Slovenia", "+386", "SI"),
        CountryPicker("Solomon Islands", "+677", "SB"),
        CountryPicker("Somalia", "+252", "SO"),
        CountryPicker("South Africa", "+27", "ZA"),
        CountryPicker("South Sudan", "+211", "SS"),
        CountryPicker("South Georgia and the South Sandwich Islands", "+500", "GS"),
        CountryPicker("Spain", "+34", "ES"),
        CountryPicker("Sri Lanka", "+94", "LK"),
        CountryPicker("Sudan", "+249", "SD"),
        CountryPicker("Suriname", "+597", "SR"),
        CountryPicker("Svalbard and Jan Mayen", "+47", "SJ"),
        CountryPicker("Swaziland", "+268", "SZ"),
        CountryPicker("Sweden", "+46", "SE"),
        CountryPicker("Switzerland", "+41", "CH"),
        CountryPicker("Syrian Arab Republic", "+963", "SY"),
        CountryPicker("Taiwan", "+886", "TW"),
        CountryPicker("Tajikistan", "+992", "TJ"),
        CountryPicker("Tanzania, United Republic of Tanzania", "+255", "TZ"),
        CountryPicker("Thailand", "+66", "TH"),
        CountryPicker("Timor-Leste", "+670", "TL"),
        CountryPicker("Togo", "+228", "TG"),
        CountryPicker("Tokelau", "+690", "TK"),
        CountryPicker("Tonga", "+676", "TO"),
        CountryPicker("Trinidad and Tobago", "+1868", "TT"),
        CountryPicker("Tunisia", "+216", "TN"),
        CountryPicker("Turkey", "+90", "TR"),
        CountryPicker("Turkmenistan", "+993", "TM"),
        CountryPicker("Turks and Caicos Islands", "+1649", "TC"),
        CountryPicker("Tuvalu", "+688", "TV"),
        CountryPicker("Uganda", "+256", "UG"),
        CountryPicker("Ukraine", "+380", "UA"),
        CountryPicker("United Arab Emirates", "+971", "AE"),
        CountryPicker("United Kingdom", "+44", "GB"),
        CountryPicker("United States", "+1", "US"),
        CountryPicker("Uruguay", "+598", "UY"),
        CountryPicker("Uzbekistan", "+998", "UZ"),
        CountryPicker("Vanuatu", "+678", "VU"),
        CountryPicker("Venezuela, Bolivarian Republic of Venezuela", "+58", "VE"),
        CountryPicker("Vietnam", "+84", "VN"),
        CountryPicker("Virgin Islands, British", "+1284", "VG"),
        CountryPicker("Virgin Islands, U.S.", "+1340", "VI"),
        CountryPicker("Wallis and Futuna", "+681", "WF"),
        CountryPicker("Yemen", "+967", "YE"),
        CountryPicker("Zambia", "+260", "ZM"),
        CountryPicker("Zimbabwe", "+263", "ZW")
    )

    /**
     * Rows currently on screen. It starts as the full table and is replaced only in
     * publishResults, so after a search it holds just the matches.
     */
    var listData = _listData

    /**
     * Snapshot of listData taken at construction, which is the full table, and the list every
     * search runs against. Because it is not replaced when results are published, typing "ge" and
     * then "ger" searches all countries each time rather than the previous matches.
     */
    var mStringFilterList = listData
    /**
     * Created on first use by getFilter and then reused, so repeated getFilter calls share one
     * filter instance.
     */
    var valueFilter: ValueFilter? = null

    /**
     * Returns the dial prefix of the row at position i in the current, possibly filtered, list. An
     * empty list yields "" whatever i is. Otherwise i must be below getCount(), or the list lookup
     * throws. Example: after filtering with "ger", position 0 is Algeria, so this returns "+213",
     * not the prefix of the table's first row.
     */
    fun getCodeArea(i: Int): String = if (listData.isNullOrEmpty()) "" else listData[i].dial

    /**
     * Lazily builds the shared ValueFilter. The cast only restates its type, since ValueFilter
     * extends Filter.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as Filter
    }

    /**
     * The list view asks for this count to decide how many rows to request, so it shrinks as soon
     * as filtered results are published.
     */
    override fun getCount(): Int {
        return listData.size
    }

    /**
     * Indexes listData, so the returned country depends on the active filter. Positions outside 0
     * until getCount() throw.
     */
    override fun getItem(position: Int): CountryPicker {
        return listData[position]
    }

    /**
     * The id is just the position. The same country therefore gets different ids before and after
     * filtering, so ids cannot be used to track a selection across searches.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * Builds or reuses one row for position i and binds that row's country into the generated
     * binding.
     */
    override fun getView(i: Int, contentView: View?, parent: ViewGroup?): View {
        val bind: CountryPickerItemBinding
        // The inflater is taken from the parent's context. It is used only when no recycled view
        // is supplied.
        val inflater = LayoutInflater.from(parent?.context)
        if (contentView == null) {
            bind = CountryPickerItemBinding.inflate(inflater, parent, false)
            // Storing the binding on the root view lets the else branch recover it when the list
            // view passes this row back for reuse.
            bind.root.tag = bind
        } else {
            // Any recycled view must have come from this method, since the tag is cast to
            // CountryPickerItemBinding.
            bind = contentView.tag as CountryPickerItemBinding
        }
        // Assigning the data-binding variable is the only per-row update. The layout's bound
        // fields show the country, so recycled rows take on the new values here.
        bind.countryPicker = getItem(i)
        return bind.root

    }


    /**
     * Runs each search in two steps: performFiltering builds the matches off the main thread, and
     * publishResults installs them on it. Only publishResults writes adapter state, and the worker
     * step reads only mStringFilterList, never listData.
     */
    inner class ValueFilter : Filter() {
        //Invoked in a worker thread to filter the data according to the constraint.

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Filled in one of two ways: with matching rows, or with the whole table when the
            // query is null or empty.
            val results = FilterResults()
            // A null or zero-length query counts as no filter. Clearing the search box therefore
            // restores every country.
            if (constraint != null && constraint.isNotEmpty()) {
                // Fresh list per search, so earlier results are never changed by a later pass.
                val filterList = ArrayList<CountryPicker>()
                (0 until mStringFilterList.size).forEach { it ->
                    if (mStringFilterList[it].name.uppercase(Locale.getDefault())
                            .contains(constraint.toString().uppercase(Locale.getDefault()))
                    ) {

                        // Matches are copies built from the same name, dial and code, not the
                        // table's own objects. The test compares only upper-cased names in the
                        // default locale as substrings, so "ger" matches Algeria, Germany, Niger
                        // and Nigeria in table order. A query such as "+44" or "GB" matches
                        // nothing, because dial and code are never checked.
                        filterList.add(
                            CountryPicker(
                                mStringFilterList[it].name,
                                mStringFilterList[it].dial,
                                mStringFilterList[it].code
                            )
                        )
                    }
                }
                // Count and values are kept in step so the published size equals the match count.
                // Zero matches gives an empty list and an empty picker.
                results.count = filterList.size
                results.values = filterList
            } else {
                // With no query the full list object itself is published, not a copy, so listData
                // and mStringFilterList then refer to the same list.
                results.count = mStringFilterList.size
                results.values = mStringFilterList
            }
            return results
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {

            // Replaces the shown rows with the result from performFiltering. The cast assumes
            // values is always a List of CountryPicker, which both branches above ensure.
            listData = results.values as List<CountryPicker>
            // Writes the published list's text form to the project's log helper on each filter
            // pass.
            Constants.log(results.values.toString())
            // Makes the list view query getCount and getView again, so the new listData appears.
            // Without it the view would keep drawing old positions against the new list.
            notifyDataSetChanged()

        }
    }


}
