// Stand-in for the push SDK's MetadataRepository.
package com.vk.push.core.domain.repository;

public interface MetadataRepository {
}
