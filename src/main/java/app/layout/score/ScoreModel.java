/*
 * Models a score input in a form layout that may or may not be required. parseJson reads the
 * identifier, style, reporting data, required flag, content description and view settings from one
 * JSON map and passes them to the constructor. The score starts unset; setScore stores a value and
 * reports a data-change event carrying the new validity, while reportFocus and reportValidity emit
 * focus and validity events through the inherited report method.
 */
package app.layout.score;

import com.urbanairship.android.layout.reporting.a_2;
import com.urbanairship.android.layout.reporting.b_2;
import com.urbanairship.android.layout.reporting.d_2;
import com.urbanairship.json.JsonException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.FormEvent;
import event.InputEvent;
import event.ViewEvent;

import json.JsonMap;
import json.JsonValue;

import properties.ComponentType;
import properties.ScoreStyle;
import properties.ViewBehavior;
import properties.ViewProperties;

public class ScoreModel extends FormInput implements Identifiable, Styled, Required {
    /**
     * Null until setScore is first called, which isValid treats as no answer.
     */
    @Nullable public Integer score = null;

    @NonNull public final String identifier;
    @NonNull public final ScoreStyle style;
    @Nullable public final a_2 reporting;
    public final boolean required;
    @Nullable public final String contentDescription;

    public ScoreModel(@NonNull String identifier, @NonNull ScoreStyle style, @Nullable a_2 reporting, boolean required, @Nullable String contentDescription, @Nullable ViewProperties viewProperties, @Nullable ViewBehavior viewBehavior) {
        super(ComponentType.SCORE, viewProperties, viewBehavior);
        this.identifier = identifier;
        this.style = style;
        this.reporting = reporting;
        this.required = required;
        this.contentDescription = contentDescription;
    }

    @NonNull
    public static ScoreModel parseJson(@NonNull JsonMap json) throws JsonException {
        String identifier = Identifiable.parseIdentifier(json);
        // The style is read from the nested "style" map of the input JSON, not from the top level.
        ScoreStyle style = ScoreStyle.fromValue(json.opt("style").optMap());
        a_2 reporting = a_2.a(json);
        boolean required = Required.parseRequired(json);
        String contentDescription = Styled.parseContentDescription(json);

        ViewProperties viewProperties = parseViewProperties(json);
        ViewBehavior viewBehavior = parseViewBehavior(json);

        return new ScoreModel(identifier, style, reporting, required, contentDescription, viewProperties, viewBehavior);
    }

    @NonNull
    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Nullable
    @Override
    public String getContentDescription() {
        return contentDescription;
    }

    @Override
    public boolean isValid() {
        // Trace: if required, a null score gives false, a score of 3 gives true and a score of -1
        // gives false; if not required, the result is always true whatever the score.
        return (score != null && score > -1) || !required;
    }

    @Nullable
    public Integer getScore() {
        return score;
    }

    @NonNull
    public ScoreStyle getStyle() {
        return style;
    }

    public void reportFocus() {
        report(new ViewEvent.Focus(this), d_2.b());
    }

    public void reportValidity() {
        report(new InputEvent.Validity(identifier, isValid()), d_2.b());
    }

    public void setScore(int score) {
        // The field is written before the event is built so that isValid inside the event already
        // sees the new score; for example, a required model turns valid on setScore(2).
        this.score = score;
        report(new FormEvent.DataChange(
                new b_2.f_2(identifier, score),
                isValid(),
                reporting,
                JsonValue.wrap(score)
        ), d_2.b());
    }
}
