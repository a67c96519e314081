/*
 * Expandable list adapter for car groups and their cars. groupTitles fixes the order and positions
 * of the groups, and carsByGroup gives each group's cars by title. Every child lookup requires the
 * title to exist as a key, or the !! throws. A view passed in for reuse is kept and only its texts
 * are reset; otherwise the layout is inflated without a parent.
 */
package app.welsadex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import de.quatadex.app.R
import de.quatadex.app.domain.models.CompatibleCarsDetails

class CompatibleCarsAdapter(
    private val context: Context,
    private val groupTitles: List<String>,
    private val carsByGroup: Map<String, List<CompatibleCarsDetails>>,
) : BaseExpandableListAdapter() {

    /**
     * Example: with groupTitles = [A, B], getChild(1, 0) returns the first car stored under key B.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        carsByGroup[groupTitles[groupPosition]]!![childPosition]

    /**
     * Ids repeat across groups, because only the child position is used; hasStableIds returns
     * false to match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    @SuppressLint("InflateParams")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {
        getChildrenCount(groupPosition)
        // With a null parent the layout root's params are not applied.
        val customView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.car_compatibility_list_item_child, null)

        // Same lookup as getChild, so the title and the child position must both be valid.
        val car = carsByGroup[groupTitles[groupPosition]]!![childPosition]

        customView.findViewById<TextView>(R.id.compatibil_car_name).text = car.name
        customView.findViewById<TextView>(R.id.compatible_car_fuel_type).text = car.fuel

        return customView
    }

    /**
     * Counts follow groupTitles, as getChild does.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        carsByGroup[groupTitles[groupPosition]]!!.size

    /**
     * Group positions are indexes into groupTitles, and the map's own key order is never used.
     */
    override fun getGroupCount(): Int = groupTitles.size
    override fun getGroup(groupPosition: Int): Any = groupTitles[groupPosition]
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    @SuppressLint("InflateParams")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {
        val customView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.car_compatibility_list_item_group, null)

        val groupTextView = customView.findViewById<TextView>(R.id.tv_group_text)
        groupTextView.text = groupTitles[groupPosition]

        // Both branches set the right-hand arrow, so a reused view never keeps the arrow of its
        // last group: up when expanded, down when collapsed.
        if (isExpanded) {
            groupTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_up_grey, 0
            )
        } else {
            groupTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_down_grey, 0
            )
        }

        return customView
    }

    override fun hasStableIds(): Boolean = false

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

}
