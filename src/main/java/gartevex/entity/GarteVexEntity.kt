package gartevex.entity

import app.reflist.ReferentialItem

/**
 * A member's deal breakers: one referential item per criterion, in display order.
 */
data class GarteVexEntity(val referentialItems: List<ReferentialItem>)
