package app.insurance.repo

import insurance2.InsuranceApi

/**
 * Gives the insurance and Sphere order screens their API.
 */
class InsuranceRepository(val api: InsuranceApi) {

    /** Where payment gateway tokens for insurance orders come from. */
    val tokenSource: InsuranceApi get() = api
}
