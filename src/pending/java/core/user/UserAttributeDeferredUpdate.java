/*
 * Captures the arguments for one attribute-tracking call at construction and replays them on
 * handler.trackAttribute() when invoked, so the call can run later than the point where it was set
 * up. Each invocation repeats the same call with the same captured references.
 */
package core.user;

import android.content.Context;

import app.config.CampaignState;
import app.model.AttributeEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserAttributeDeferredUpdate implements Function0 {
     public final ModuleState handler;
    public final Context context;
    public final CampaignState config;
    public final AttributeEntity firstAttribute;
     public final AttributeEntity secondAttribute;
    public final boolean flag;
    public final String name;

    public UserAttributeDeferredUpdate(
            ModuleState moduleState, Context context, CampaignState campaignState, AttributeEntity firstAttribute, AttributeEntity secondAttribute, boolean flag, String name) {
        this.handler = moduleState;
        this.context = context;
        this.config = campaignState;
        this.firstAttribute = firstAttribute;
        this.secondAttribute = secondAttribute;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // Arguments go in constructor order; the fields hold references, so changes made to the
        // context or either attribute before invoke() are seen by the call.
        this.handler.trackAttribute(this.context, this.config, this.firstAttribute, this.secondAttribute, this.flag, this.name);
        return Unit.a;
    }
}
