/*
 * Provides one shared grid repository, built by BaseRepository from the GridApi interface and a
 * fixed base address.
 */
package tech.lorririx.grid.repositories

import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.grid.repositories.networking.grid.GridApi

object GridRepository : BaseRepository<GridApi>(
  GridApi::class.java,
  "https://api.company.example/squares/")
