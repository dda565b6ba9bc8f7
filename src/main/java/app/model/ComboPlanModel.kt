package app.model

/**
 * The combo plan shown with the device plan list (AccountView.showDataList). No caller reads its
 * fields, so none are declared.
 */
class ComboPlanModel
