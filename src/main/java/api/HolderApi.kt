package api

/** The API an [app.mapper.ApiHolder] carries; nothing calls a request on it. */
interface HolderApi
