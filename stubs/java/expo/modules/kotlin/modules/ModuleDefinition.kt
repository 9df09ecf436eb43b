// Stand-in for Expo modules core's module definition DSL: Name, Events, OnCreate, OnDestroy and
// AsyncFunction, with the JavaScript arguments converted to the parameter types the body declares.
package expo.modules.kotlin.modules

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.json.JSONArray
import org.json.JSONObject

class ModuleDefinitionData(
  val name: String,
  val onCreate: List<() -> Unit>,
  val onDestroy: List<() -> Unit>,
  val asyncFunctions: Map<String, (Array<Any?>, Promise) -> Unit>,
)

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()

class ModuleDefinitionBuilder {
  private var name = ""
  private val onCreate = ArrayList<() -> Unit>()
  private val onDestroy = ArrayList<() -> Unit>()
  val asyncFunctions = LinkedHashMap<String, (Array<Any?>, Promise) -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  /** The events the module sends; any name reaches the bridge, so nothing is kept. */
  fun Events(vararg names: String) {
  }

  fun OnCreate(body: () -> Unit) {
    onCreate.add(body)
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy.add(body)
  }

  /**
   * A function whose parameters have the given types. A Promise parameter receives the call's
   * promise, every other one the next JavaScript argument; without a Promise parameter the body's
   * result resolves the call (Unit as null).
   */
  fun AsyncFunction(name: String, types: List<KType>, body: (Array<Any?>) -> Any?) {
    asyncFunctions[name] = { args, promise ->
      var next = 0
      val values = types.map { type ->
        if (type.classifier == Promise::class) promise else convert(args.getOrNull(next++), type)
      }.toTypedArray()
      val result = body(values)
      if (types.none { it.classifier == Promise::class }) promise.resolve(result.takeUnless { it == Unit })
    }
  }

  inline fun <reified P0, reified R> AsyncFunction(name: String, crossinline body: (P0) -> R) =
    AsyncFunction(name, listOf(typeOf<P0>())) { body(it[0] as P0) }

  fun build() = ModuleDefinitionData(name, onCreate, onDestroy, asyncFunctions)

  companion object {
    /** Converts a JavaScript value (JSON, or already Kotlin) to the declared parameter type. */
    fun convert(value: Any?, type: KType): Any? {
      if (value == null || value == JSONObject.NULL) {
        if (type.isMarkedNullable) return null
        throw CodedException("ERR_ARGUMENT_CAST", "Argument of type $type is missing or null", null)
      }
      val element = type.arguments.lastOrNull()?.type
      return when (type.classifier as? KClass<*>) {
        String::class -> value.toString()
        Int::class -> (value as Number).toInt()
        Float::class -> (value as Number).toFloat()
        List::class -> (if (value is JSONArray) (0 until value.length()).map { value.get(it) } else value as List<*>)
          .map { if (element == null) it else convert(it, element) }
        Map::class -> (if (value is JSONObject) value.keys().asSequence().associateWith { value.get(it) } else value as Map<*, *>)
          .mapValues { if (element == null) it.value else convert(it.value, element) }
        else -> value
      }
    }
  }
}
