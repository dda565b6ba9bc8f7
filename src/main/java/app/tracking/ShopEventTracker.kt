package app.tracking

/** Event tracker the roaming shop sheet holds; the sheet logs its events through Instrumentation. */
class ShopEventTracker
