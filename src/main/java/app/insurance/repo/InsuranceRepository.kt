package app.insurance.repo

import insurance2.InsuranceApi

/**
 * Gives the insurance and Sphere order screens their API.
 */
class InsuranceRepository(val api: InsuranceApi)
