package app.rx.mappers

import event.FooterModel
import reflect.TypeToken

/**
 * Binds the nested FooterModel.FooterIcon type, not FooterModel, despite the name.
 */
class FooterDataTypeToken : TypeToken<FooterModel.FooterIcon>()
