package mapper

import insurance2.InsuranceApi

/** The profile screen's account dependency: the insurance policies held on the account. */
class AccountRepository(@JvmField val insuranceService: InsuranceApi)
