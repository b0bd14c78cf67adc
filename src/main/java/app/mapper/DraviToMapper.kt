package app.mapper

import app.bridge.DateFormatter
import ru.caldefen.data.remote.response.dravito.DraviToDto
import ru.caldefen.domain.model.dravito.DraviToModel
import java.time.Duration

class DraviToMapper(private val dateUtils: DateFormatter) {

    private fun DraviToDto.mapToModel()
            = DraviToModel(
                time = time,
                serverTime = serverTime,
                lifeSeconds = Duration.between(
                    dateUtils.currentDateTime(),
                    dateEnd.let(dateUtils::parseIsoDateTime),
                ).toMillis() / 1000,
                refreshDate = date.let(dateUtils::parseIsoDateTime).plusSeconds(serverTime * 1L)
            )

    fun toModel(draviToDto: DraviToDto) = draviToDto.mapToModel()
}
