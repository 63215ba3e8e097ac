package stepper

/** A step during which the host shows its progress bar. */
interface ProgressStep
