package app.spinner

import android.content.Context
import android.widget.ArrayAdapter
import spheremodel.ShopCountry

/** Lists the card order form's nationality choices; each row shows the country's name. */
class NationalityAdapter(context: Context, countries: List<ShopCountry>) :
    ArrayAdapter<ShopCountry>(context, android.R.layout.simple_spinner_item, countries)
