/*
 * Passes the six arguments to NullChecks.checkNotNull in three pairs, in declaration order: the
 * provider with clientId, the observers with questionId, and retrieveQuestion with surveyType.
 */
package app.survey.questions;

import remoteconfig.RemoteConfigProvider;

import app.resources6.MemberMeObservers;

import functions.ZeroArgFunction;

import checks.NullChecks;

public final class ArgumentChecks {

    public static void checkArguments(
            RemoteConfigProvider remoteConfigProvider,
            String clientId,
            MemberMeObservers memberObservers,
            String questionId,
            ZeroArgFunction retrieveQuestion,
            String surveyType
    ) {
        NullChecks.checkNotNull(remoteConfigProvider, clientId);
        NullChecks.checkNotNull(memberObservers, questionId);
        NullChecks.checkNotNull(retrieveQuestion, surveyType);
    }

}
