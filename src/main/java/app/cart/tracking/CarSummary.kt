/*
 * Holds a car's id, manufacturer, model and formatted title, with equality, hashing and a debug
 * string over all four fields. equals compares the fields one by one, and hashCode folds the same
 * fields with multiplier 31, so equal instances hash alike; a null manufacturer or model hashes as
 * 0 through Kotlin's null-safe hashCode.
 */
package app.cart.tracking

class CarSummary(val carId: String, val manufacturer: String?, val model: String?, val titleFormatted: String) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true

        if (obj !is CarSummary) return false

        if (this.carId != obj.carId) return false

        if (this.manufacturer != obj.manufacturer) return false

        if (this.model != obj.model) return false

        if (this.titleFormatted != obj.titleFormatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = carId.hashCode() * 31
        result = (manufacturer.hashCode() + result) * 31
        result = (model.hashCode() + result) * 31
        result += titleFormatted.hashCode()

        return result
    }

    /**
     * titleFormatted is printed under the label "type", not under its own name.
     */
    override fun toString(): String {
        return StringBuilder()
                .append("{carID: ").append(carId)
                .append(",manufacturer: ").append(manufacturer)
                .append(",model: ").append(model)
                .append(",type: ").append(titleFormatted)
                .append('}')
                .toString()
    }
}
