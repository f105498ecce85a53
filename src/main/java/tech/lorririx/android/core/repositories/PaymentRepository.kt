package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.repositories.networking.networking.store.payment.PaymentApi

/**
 * The store's order placement, on the same host and path scheme as the store's cart. Internal, as
 * its API is.
 */
internal object PaymentRepository : BaseRepository<PaymentApi>(PaymentApi::class.java, "https://store.example/rest/")
