// Stand-in for the push SDK's issue keys, under which it reports its own failures.
package com.vk.push.core.data.repository

enum class IssueKey {
  FILE_DATA_STORE_MIGRATION_ERROR,
  FILE_MIGRATION_ERROR,
}
