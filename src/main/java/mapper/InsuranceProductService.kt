package mapper

import insurance2.InsuranceApi

/** Gives the insurance screens the app's insurance API. */
class InsuranceProductService(val api: InsuranceApi)
