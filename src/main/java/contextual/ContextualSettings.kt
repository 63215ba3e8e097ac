package contextual

import account.accountGateway
import android.content.res.Resources
import api.endpoints.ConversationRightsApi
import api.response.ApiFactory
import app.api.members.JsonRightsMapper
import app.registry.Resolver
import app.rights.repository.ServiceRightsRepository
import bellevo.members.BelleVoMembersModule

/**
 * The mutual-match popup's "can write" check, reading the conversation rights from the API.
 */
fun buildContextualSettings(injection: Resolver, resources: Resources): BelleVoMembersModule =
    BelleVoMembersModule(
        ServiceRightsRepository(
            injection.get(ApiFactory::class.java).create(ConversationRightsApi::class.java),
            JsonRightsMapper()
        ),
        injection.accountGateway(),
        resources
    )
