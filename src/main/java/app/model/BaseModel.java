package app.model;

/**
 * Base of the models.
 */
public abstract class BaseModel {
}
