package app.model

/**
 * One device plan of the data list a screen is shown (AccountView.showDataList). No caller reads
 * its fields, so none are declared.
 */
class DevicePlanModel
