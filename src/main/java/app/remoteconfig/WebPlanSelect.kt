package app.remoteconfig

/** Remote-config value of web_plan_select; no caller reads a field of it yet. */
class WebPlanSelect
