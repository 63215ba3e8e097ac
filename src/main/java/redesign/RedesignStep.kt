package redesign

/** A step drawn in the redesign: the host gives it the redesign's progress bar. */
interface RedesignStep
