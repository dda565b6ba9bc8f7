package repository

import app.voucher.remote.VoucherApi

/** Gives the voucher screens their API. */
class VoucherRepository(val api: VoucherApi)
