/*
 * Opens a date picker for one date field, starting on today or on the last date picked in any date
 * field, and writes the choice into the field as dd/MM/yyyy while storing it in the activity's
 * _year, _month and _day.
 */
package io.prideza.features.newcard.view

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import io.prideza.features.newcard.model.DynamicResponseSelectCard
import java.util.Calendar
import java.util.TimeZone

internal class DatePickerOnClickListener(
  private val editText: EditText,
  private val activity: CustomFormNewCardActivity,
  private val card: DynamicResponseSelectCard
) : View.OnClickListener {

  override fun onClick(view: View) {
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    val dialog = DatePickerDialog(activity,
      object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
          view: DatePicker,
          year: Int,
          monthOfYear: Int,
          dayOfMonth: Int
        ) {
          activity._year = year
          activity._month = monthOfYear
          activity._day = dayOfMonth
          // monthOfYear is zero-based, so 2 becomes "03"; a day of 5 becomes "05".
          val month = if (monthOfYear + 1 < 10) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
          val day = if (activity._day < 10) "0${activity._day}" else "${activity._day}"
          editText.setText("$day/$month/${activity._year}")
        }
      },
      calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH))
    val now = Calendar.getInstance()
    if (activity._year != 0) {
      dialog.updateDate(activity._year, activity._month, activity._day)
    }
    // Dates after the moment the dialog opens cannot be chosen.
    dialog.datePicker.maxDate = now.timeInMillis
    dialog.show()
  }
}
