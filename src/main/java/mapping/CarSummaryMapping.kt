package mapping

import app.cart.tracking.CarSummary
import app.ui.toCarInfo
import de.quatadex.app.domain.models.refactor.car.Car

/** The tracking summary of a car (app.ui.toCarInfo), or null without a car. */
fun toCarSummary(car: Car?): CarSummary? = car.toCarInfo()
