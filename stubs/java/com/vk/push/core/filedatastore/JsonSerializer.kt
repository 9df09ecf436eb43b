// Stand-in for the push SDK's JsonSerializer: a value a JSON file data store keeps.
package com.vk.push.core.filedatastore

import org.json.JSONObject

interface JsonSerializer {
  fun toJson(): JSONObject
}
