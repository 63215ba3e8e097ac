package stepper

/** A step from which the user can go back to the previous one (the host shows the back icon). */
interface BackStep
