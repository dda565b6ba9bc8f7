package app.purchase

/** The order summary shown before a Sphere purchase is placed: its lines, in display order. */
class PurchaseViewModel(lines: List<Line>) : List<PurchaseViewModel.Line> by lines {

    /** One summary line: what it is and its shown value. */
    data class Line(val label: String, val value: String)
}
