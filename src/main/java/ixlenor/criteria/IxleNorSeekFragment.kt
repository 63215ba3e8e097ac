package ixlenor.criteria

/** The "_SEEK" questions' base: the range sought, between two values. */
typealias IxleNorSeekFragment = net.jalvivia.android.ixlenor.criteria.IxleNorDoubleRangeFragment
