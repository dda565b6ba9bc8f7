package app.api2

/** The token API a [app.mapper.TempTokenStore] holds beside its temporary token; nothing calls it. */
interface TokenApi
