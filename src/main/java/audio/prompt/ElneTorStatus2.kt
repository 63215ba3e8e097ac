package audio.prompt

typealias ElneTorStatus2 = ElneTorStatus
