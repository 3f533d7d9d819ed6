// Stand-in for the engagement SDK's campaigns-core module handler interface (absent from the first commit):
// the module describes itself.
package handler

import app.config.ModuleInfo

interface CampaignsCoreHandler {
    fun getModuleInfo(): List<ModuleInfo>
}
